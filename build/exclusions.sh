#!/usr/bin/env bash
# Rewrites the exclude lists in pom.xml so that they name exactly the source files that don't compile yet:
# starts from empty lists (or the current ones with --keep), compiles, adds each file javac reports an
# error in, and repeats until the build compiles; then the same for the tests (testExcludes).
set -uo pipefail
cd "$(dirname "$0")/.."
keep=${1:-}
run() { # tag goal
  local tag=$1 goal=$2 list log new
  list=$(mktemp)
  if [ "$keep" = "--keep" ]; then
    sed -n "s|^ *<$tag>\(.*\)</$tag>\$|\1|p" pom.xml | tr '?' '$' > "$list"
  fi
  for round in $(seq 1 40); do
    python3 - "$list" "$tag" <<'PY'
import re, sys
files = sorted(set(l.strip() for l in open(sys.argv[1]) if l.strip()))
tag = sys.argv[2]
pom = open('pom.xml', encoding='utf-8').read()
# Maven reads $$ as an escaped $: each $ is written as the one-character wildcard ?.
body = ''.join('            <%s>%s</%s>\n' % (tag, f.replace('$', '?'), tag) for f in files)
pom = re.sub(r'(<%ss>\n)(.*?)(\s*</%ss>)' % (tag, tag), lambda m: m.group(1) + body + '          </%ss>' % tag, pom, flags=re.S)
open('pom.xml', 'w', encoding='utf-8').write(pom)
PY
    log=$(mktemp)
    mvn -q -B -o "$goal" > "$log" 2>&1 && { echo "$goal passes after round $round; $(sort -u "$list" | wc -l) files in <${tag}s>"; return 0; }
    new=$(grep -oE '^\[ERROR\] /[^:]+\.java' "$log" | sed -E 's#^\[ERROR\] ##; s#.*/(src/main/java|src/test/java|stubs/java)/##' | sort -u)
    if [ -z "$new" ]; then echo "$goal fails without a file to exclude:"; grep ERROR "$log" | head -20; return 1; fi
    stubs=$(grep -oE '^\[ERROR\] /[^:]+/stubs/java/[^:]+\.java' "$log" | sort -u)
    [ -n "$stubs" ] && echo "note: errors in stubs: $stubs"
    echo "$new" >> "$list"
    echo "$goal round $round: +$(echo "$new" | wc -l) files"
  done
  return 1
}
run exclude compile && run testExclude test-compile
